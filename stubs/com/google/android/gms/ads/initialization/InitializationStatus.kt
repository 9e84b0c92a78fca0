// Stand-in for Google Mobile Ads' InitializationStatus: the (empty) result handed to the
// initialization listener.
package com.google.android.gms.ads.initialization

class InitializationStatus
