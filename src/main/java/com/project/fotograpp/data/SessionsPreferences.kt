/*
 * Stores and reads session values (first-run flag, a number, user id, Firebase token and image
 * path) in one private SharedPreferences file that is opened in init. Each setter opens an editor,
 * writes one key and applies it asynchronously. Each getter reads its key back with a default.
 */
package com.project.fotograpp.data

import android.content.Context
import android.content.SharedPreferences

class SessionsPreferences (context: Context) {

    private val PREFS_NAME = "INSTAGRAM"
    private var prefs: SharedPreferences? = null

    fun setLoginFirstTime(firstTime: Boolean?) {
        val prefsEditor = prefs?.edit()
        // A null argument throws NullPointerException at !!, even though the parameter type
        // accepts null.
        prefsEditor?.putBoolean(SESSION_LOGIN_PREF, firstTime!!)
        prefsEditor?.apply()
    }

    fun setNumber(number: Int?) {
        val editor = prefs?.edit()
        editor?.putInt(SESSION_NUMBER, number!!)
        editor?.apply()
    }

    fun setIdUser(id:String){
        val editor = prefs!!.edit()
        editor?.putString(ID_USER_PREF, id)
        editor?.apply()
    }

    fun setTokenFirebase(token:String){
        val editor = prefs!!.edit()
        editor?.putString(TOKEN_FIREBASE, token)
        editor?.apply()
    }

    fun setImagePath(image:String){
        val editor = prefs!!.edit()
        editor?.putString(SESSION_IMAGE_PATH, image)
        editor?.apply()
    }

    val getLoginFirstTime: Boolean
        get() = prefs?.getBoolean(SESSION_LOGIN_PREF, false)!!

    /**
     * With no id stored, getString returns null and toString turns it into the text "null", so
     * callers always get a non-null String. The image path and token getters behave the same way.
     */
    val getIdUserPref: String
        get() = prefs!!.getString(ID_USER_PREF, null).toString()

    /**
     * Returns 0 when no number has been saved.
     */
    val getNumberPref: Int
        get() = prefs!!.getInt(SESSION_NUMBER, 0)

    val getImagePath: String
        get() = prefs!!.getString(SESSION_IMAGE_PATH, null).toString()

    val geTokenFirebase: String
        get() = prefs!!.getString(TOKEN_FIREBASE, null).toString()

    /**
     * Property initializers and init blocks run in declaration order, so PREFS_NAME is already set
     * here. prefs is non-null from this point on.
     */
    init {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    companion object {
        private const val SESSION_NUMBER = "session_number_pref"
        private const val SESSION_LOGIN_PREF = "app_first_run"
        private const val ID_USER_PREF = "id_user_pref"
        private const val SESSION_IMAGE_PATH = "session_iamge_path"
        private const val TOKEN_FIREBASE = "token_firebase"
    }
}
