/*
 * Parcelable holder for the ConsumerMember that is recorded as the requester.
 */
package app.consumer;

import android.os.Parcelable;

public interface RequestContext extends Parcelable {
    ConsumerMember getRequester();
}
