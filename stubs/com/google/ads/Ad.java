// Stand-in for the legacy AdMob SDK's Ad: the common type of the ads a listener hears about.
package com.google.ads;

public interface Ad {
}
