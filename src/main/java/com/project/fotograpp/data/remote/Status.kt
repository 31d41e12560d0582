/*
 * The three states a Resource can report: finished, failed or in progress.
 */
package com.project.fotograpp.data.remote

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
