// Stand-in for the old ad SDK's AdRequest, which no registry serves: ad services are not rebuilt here.
package com.google.ads;

/** A request for one ad; this stand-in carries nothing. */
public class AdRequest {
}
