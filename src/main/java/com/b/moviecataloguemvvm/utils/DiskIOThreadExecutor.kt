/*
 * Sends each submitted task to one shared background thread, so tasks run one at a time, in
 * submission order.
 */
package com.b.moviecataloguemvvm.utils

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class DiskIOThreadExecutor : Executor {
    private val diskIO: Executor = Executors.newSingleThreadExecutor()

    override fun execute(command: Runnable) {
        diskIO.execute(command)
    }
}
