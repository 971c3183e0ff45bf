// Stand-in for the legacy AdMob SDK's internal am: the failure to append a parameter to a click URL.
package com.google.ads;

public class am extends Exception {
}
