// Stand-in for Google Mobile Ads' AdError: the code, message and domain of an ad failure.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String, val domain: String)
