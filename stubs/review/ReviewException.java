/*
 * Stand-in for Play Core's review error (a disguised SDK class): an API error with the review error
 * code as its status code.
 */
package review;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class ReviewException extends ApiException {
    public ReviewException(Status status) {
        super(status);
    }

    public int getErrorCode() {
        return getStatusCode();
    }
}
