/*
 * Wraps one nullable Int image; equals and copy come from data class.
 */
package com.project.fotograpp.model

data class MyAlbum(val image:Int?)
