// Stand-in for Google Mobile Ads' com.google.android.gms.ads.initialization.InitializationStatus
// (play-services-ads is not served). The app reads nothing from it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
