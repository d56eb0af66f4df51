// Stand-in for Firebase Auth phone sign-in (com.google.firebase.auth), which the Maven registry does not serve.
// Only the members the app calls. Sign-in is not rebuilt: verifyPhoneNumber reports a code sent (no SMS goes out),
// a credential made from that verification id and any code signs in, and the ID token task completes.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {

    private final String phoneNumber;

    FirebaseUser(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /** The token names the signed-in phone number: "phone-sign-in:" + number. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult("phone-sign-in:" + phoneNumber));
    }
}
