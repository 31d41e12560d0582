/*
 * Wraps a mutable ArrayList of DateAndMessage entries in its data property.
 */
package com.project.fotograpp.model

import java.util.ArrayList

data class NotificationMessage(
    val data: ArrayList<DateAndMessage>
)
