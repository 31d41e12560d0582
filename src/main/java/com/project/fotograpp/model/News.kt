/*
 * Holds one news item; every field is nullable, and image is an Int.
 */
package com.project.fotograpp.model

data class News(val title: String?, val image: Int?, val fromNews: String?, val time: String?, val newsPaper: String?)
