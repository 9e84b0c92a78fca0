package com.solnetec.icon.changer.custom.iconpack.async

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * AsyncTask on coroutines: execute runs onPreExecute on the calling (main) thread, doInBackground
 * on a background thread and then onPostExecute with its result on the main thread.
 */
abstract class AsyncTaskCoroutine<Params, Result> {

    open fun onPreExecute() {
    }

    abstract fun doInBackground(vararg params: Params?): Result

    open fun onPostExecute(result: Result?) {
    }

    fun execute(vararg params: Params?) {
        onPreExecute()
        CoroutineScope(Dispatchers.Main).launch {
            val result = withContext(Dispatchers.IO) { doInBackground(*params) }
            onPostExecute(result)
        }
    }
}
