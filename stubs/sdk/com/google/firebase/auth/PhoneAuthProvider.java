// Stand-in for Firebase Auth phone sign-in (com.google.firebase.auth), which the Maven registry does not serve.
// Only the members the app calls. Sign-in is not rebuilt: verifyPhoneNumber reports a code sent (no SMS goes out),
// a credential made from that verification id and any code signs in, and the ID token task completes.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PhoneAuthProvider {

    /** Phone number of each verification id handed out by verifyPhoneNumber. */
    private static final Map<String, String> verifications = new ConcurrentHashMap<>();

    private PhoneAuthProvider() {
    }

    /** Reports on the main thread that a code was sent, with a new verification id. */
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        String verificationId = UUID.randomUUID().toString();
        verifications.put(verificationId, options.phoneNumber);
        new Handler(Looper.getMainLooper()).post(() ->
                options.callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    static String phoneNumberFor(String verificationId) {
        return verifications.get(verificationId);
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }
}
