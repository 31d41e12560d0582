/*
 * Holds one notification message; only read_status can change after construction.
 */
package com.project.fotograpp.model

data class MessageNotif(val id:Int,
                        val subject:String,
                        val messages:String,
                        var read_status:Int)
