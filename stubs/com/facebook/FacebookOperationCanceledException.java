// Stand-in for the Facebook Android SDK's FacebookOperationCanceledException: the user cancelled.
package com.facebook;

public class FacebookOperationCanceledException extends FacebookException {
}
