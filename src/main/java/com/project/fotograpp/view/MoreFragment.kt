/*
 * Shows a menu-style screen with three tappable rows: one opens SettingActivity, one opens
 * ScanBarcodeActivity, and one logs out. Logging out stores false through
 * SessionsPreferences.setLoginFirstTime, starts MainActivity and finishes the host activity. The
 * code relies on lifecycle order: onCreateView sets dataBinding, onViewCreated builds
 * sessionsPreferences, and onActivityCreated attaches listeners that use both.
 */
package com.project.fotograpp.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.project.fotograpp.R
import com.project.fotograpp.data.SessionsPreferences
import com.project.fotograpp.databinding.FragmentMoreBinding

class MoreFragment : Fragment() {

    private lateinit var dataBinding: FragmentMoreBinding
    private lateinit var sessionsPreferences: SessionsPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_more, container, false)
        return dataBinding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built here because it needs the host activity; activity!! throws if the fragment is not
        // attached.
        sessionsPreferences = SessionsPreferences(activity!!)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // By this callback both lateinit fields are already set, so the listeners can read them
        // without an UninitializedPropertyAccessException.
        dataBinding.linearSettings.setOnClickListener{
            val intent = Intent(activity!!, SettingActivity::class.java)
            startActivity(intent)
        }
        dataBinding.linearLogout.setOnClickListener{
            // The flag is written before leaving, so the new MainActivity starts after the change
            // is stored.
            sessionsPreferences.setLoginFirstTime(false)

            val intent = Intent(activity!!, MainActivity::class.java)
            startActivity(intent)
            // Closing the host means Back from MainActivity cannot return to this screen.
            activity!!.finish()
        }

        dataBinding.linearScanBarcode.setOnClickListener{
            val intent = Intent(
                activity!!,
                ScanBarcodeActivity::class.java
            )
            startActivity(intent)
        }
    }


}
