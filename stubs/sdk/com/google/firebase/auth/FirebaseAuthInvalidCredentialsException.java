// Stand-in for Firebase Auth phone sign-in (com.google.firebase.auth), which the Maven registry does not serve.
// Only the members the app calls. Sign-in is not rebuilt: verifyPhoneNumber reports a code sent (no SMS goes out),
// a credential made from that verification id and any code signs in, and the ID token task completes.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {

    public FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
