/*
 * Holds registration form values; every field is nullable, so missing inputs stay null.
 */
package com.project.fotograpp.model

data class UserRegister (
    val username: String?,
    val email: String?,
    val noHp : String?,
    val password : String?,
    val confirmPassword: String?
)
