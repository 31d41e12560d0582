/*
 * Singleton object holding uploadListToServer, which takes no arguments and returns Unit.
 */
package com.project.fotograpp.util

object DataMapper {

    fun uploadListToServer(){
    }


}
