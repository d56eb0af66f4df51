// Stand-in for Firebase Auth phone sign-in (com.google.firebase.auth), which the Maven registry does not serve.
// Only the members the app calls. Sign-in is not rebuilt: verifyPhoneNumber reports a code sent (no SMS goes out),
// a credential made from that verification id and any code signs in, and the ID token task completes.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String phoneNumber = PhoneAuthProvider.phoneNumberFor(credential.getVerificationId());
        if (phoneNumber == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("Unknown verification id"));
        }
        return Tasks.forResult(new AuthResult(new FirebaseUser(phoneNumber)));
    }
}
