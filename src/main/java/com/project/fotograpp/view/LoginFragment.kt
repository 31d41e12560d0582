/*
 * This is the entry login screen. It hides the host activity's action bar and sends its two
 * buttons to the email-login or registration destinations through the Navigation component. The
 * NavController is looked up in onViewCreated, which runs before onActivityCreated attaches the
 * click listeners that use it.
 */
package com.project.fotograpp.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.project.fotograpp.R
import com.project.fotograpp.databinding.FragmentLoginBinding

class LoginFragment : Fragment() {
    private lateinit var navController: NavController
    private lateinit var dataBinding: FragmentLoginBinding
    private lateinit var loginManager: LoginManager
    private lateinit var callbackManager: CallbackManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment returns the root view and the fragment
        // manager adds it to the container.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as AppCompatActivity?)!!.supportActionBar!!.title = ""
        (activity as AppCompatActivity?)!!.supportActionBar!!.hide()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        dataBinding.buttonLogin.setOnClickListener {
            navController.navigate(R.id.action_loginFragment_to_loginWithEmailFragment)
        }

        dataBinding.buttonCreateAcount.setOnClickListener {
            navController.navigate(R.id.action_loginFragment_to_registerFragment)
        }

        callbackManager = CallbackManager.Factory.create()
    }
}
