/*
 * Groups a date string with a mutable list of MessageNotif and carries no Gson annotations.
 */
package com.project.fotograpp.model

import java.util.ArrayList

data class DateAndMessage(
    val date: String,
    val message: ArrayList<MessageNotif>
)
