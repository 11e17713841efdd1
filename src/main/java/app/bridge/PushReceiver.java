/*
 * Routes broadcasts to different handlers through a single receiver class, choosing the branch by
 * the kind fixed at construction. The target field holds the object that branch acts on and is
 * cast to the type that branch expects. Covered cases are download task callbacks, completion of
 * background push handling, push activation results, incoming push messages forwarded to a Flutter
 * MethodChannel, network connectivity changes, one-shot forwarding to another receiver, and
 * closing a web view. Only the FirebaseMessagingReceiver constructor registers the receiver
 * itself.
 */
package app.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import io.ably.flutter.plugin.push.FirebaseMessagingReceiver;
import io.ably.lib.types.ErrorInfo;
import io.flutter.plugins.urllauncher.WebViewActivity;

import channels.MethodChannel;
import channels.MethodResult;

import o0.l1_2;

public final class PushReceiver extends BroadcastReceiver {

     /**
      * Type depends on kind: 0 DownloadTask, 1 g0.q_2, 2 FirebaseMessagingReceiver, 3 l1_2, 4
      * MethodChannel, 5 u9.a, 6 BroadcastReceiver, any other WebViewActivity.
      */
     public Object              target;

     /**
      * Values 0 to 6 have their own branch in onReceive, and any other value takes the
      * WebViewActivity branch.
      */
     public final int              kind;

     public PushReceiver(FirebaseMessagingReceiver target, Context context) {

          kind = 2;

          this.target = target;

          IntentFilter intentFilter = new IntentFilter();

          intentFilter.addAction("io.ably.ably_flutter.PUSH_ON_BACKGROUND_MESSAGE_COMPLETE");

          // Registers this instance through o3.b_2 for the background-complete action only, so
          // this receiver sees no other action unless registered elsewhere.
          o3.b_2.a(context).b(this, intentFilter);
     }

     /**
      * Leaves target null; of all the branches, only kind 3 checks target for null before using
      * it.
      */
     public PushReceiver(int kind) {

          this.kind = kind;
     }

     public PushReceiver(int kind, Object target) {

          this.kind   = kind;

          this.target = target;
     }

     @Override
     public final void onReceive(Context context, Intent intent) {

             int kind = this.kind;

             switch (kind) {

                  case 0:

                        // Does not run the task here: it posts a TaskRunner of kind 1, which calls
                        // the task's c() when the posted runnable runs.
                        x8.f_2.a().a.post(new TaskRunner((DownloadTask) target, 1));

                        break;

                  case 1:

                        ((g0.q_2) target).p();

                        break;

                  case 2:

                        FirebaseMessagingReceiver messagingReceiver = (FirebaseMessagingReceiver) target;

                        // The stored b is passed to o3.b_2's d and then cleared, so this happens
                        // at most once until b is set again.
                        if (messagingReceiver.b != null) {

                              o3.b_2.a(context).d(messagingReceiver.b);
                              messagingReceiver.b = null;
                        }

                         String action = intent.getAction();

                         // The action must be non-null, since equals is called on it.
                         if (action.equals("io.ably.ably_flutter.PUSH_ON_BACKGROUND_MESSAGE_COMPLETE")) {

                               BroadcastReceiver.PendingResult pendingResult = messagingReceiver.a;

                               // Finishing the held PendingResult and clearing it means a repeated
                               // completion broadcast does nothing further.
                               if (pendingResult != null) {

                                      pendingResult.finish();

                                      messagingReceiver.a = null;
                               }

                         } else {

                               y9.l_2.d("io.ably.flutter.plugin.push.FirebaseMessagingReceiver", "Received unknown intent action: ".concat(action));
                         }

                         return;

                  case 3:

                    String pushAction = intent.getAction();

                    // A null errorInfo is read below as success for activate and deactivate.
                    ErrorInfo errorInfo = y9.l_2.g(intent);

                    l1_2 pushListener = (l1_2) target;

                    // With a null listener the broadcast is dropped without logging.
                    if (pushListener != null) {

                          o9.b_2 pushHandler = (o9.b_2) pushListener.n;

                          MethodChannel channel = (MethodChannel) pushHandler.p;

                            int actionType;

                            // Maps the action to a small code first; a null action would make this
                            // String switch throw NullPointerException.
                            switch (pushAction) {

                                case "io.ably.broadcast.PUSH_DEACTIVATE":
                                   actionType = 0;
                                   break;
                                case "io.ably.broadcast.PUSH_ACTIVATE":
                                   actionType = 1;
                                   break;
                                case "io.ably.broadcast.PUSH_UPDATE_FAILED":
                                   actionType = 2;
                                   break;
                                default:
                                   actionType = -1;
                                   break;
                            }

                            switch (actionType) {

                                   case 0:

                                        // The Dart side is notified before any pending result is
                                        // answered, whether or not one exists.
                                        channel.invokeMethod("pushOnDeactivate", errorInfo, null);

                                        if (pushHandler.n != null) {

                                              y9.l_2.c("o9.b", "resultForDeactivate received on PUSH_DEACTIVATE_ACTION.");

                                              MethodResult deactivateResult = (MethodResult) pushHandler.n;

                                              // An error reply carries the code as a string, so
                                              // code 80003 becomes "80003", along with the message
                                              // and the ErrorInfo itself.
                                              if (errorInfo != null) {

                                                    deactivateResult.error(String.valueOf(errorInfo.code), errorInfo.message, errorInfo);

                                              } else {

                                                    deactivateResult.success(null);
                                              }

                                        } else {

                                              y9.l_2.d("o9.b", "resultForDeactivate is null on PUSH_DEACTIVATE_ACTION.");
                                        }

                                        return;

                                   case 1:

                                        // Same pattern as deactivate, but the pending result is
                                        // read from field m instead of n.
                                        channel.invokeMethod("pushOnActivate", errorInfo, null);

                                        if (pushHandler.m != null) {

                                              y9.l_2.c("o9.b", "resultForActivate received on PUSH_ACTIVATE_ACTION.");

                                              MethodResult activateResult = (MethodResult) pushHandler.m;

                                              if (errorInfo != null) {

                                                    activateResult.error(String.valueOf(errorInfo.code), errorInfo.message, errorInfo);

                                              } else {

                                                    activateResult.success(null);
                                              }

                                        } else {

                                              y9.l_2.d("o9.b", "resultForActivate is null on PUSH_ACTIVATE_ACTION.");
                                        }

                                        return;

                                   case 2:

                                        // Update failure has no pending result to answer, so only
                                        // the channel is notified.
                                        channel.invokeMethod("pushOnUpdateFailed", errorInfo, null);

                                        return;

                                   default:

                                        // Unknown actions are logged and otherwise ignored.
                                        y9.l_2.d("o9.b", "Received unknown intent action from receiver: ".concat(pushAction));
                             }

                             return;

                     } else {

                         return;
                     }

                  case 4:

                        String messageAction = intent.getAction();

                        Bundle extras = intent.getExtras();

                        // The extras bundle is wrapped once and sent as the argument for either
                        // method name.
                        p8.v_2 messageData = new p8.v_2(extras);

                        switch (messageAction) {

                              case "io.ably.ably_flutter.PUSH_ON_MESSAGE_RECEIVED":

                                String methodName = "pushOnMessage";

                                // The flag 0 or 1 passed to o9.c_2 tells the foreground callback
                                // from the background one; ka.j pairs it with the method name as
                                // the invokeMethod result callback.
                                o9.c_2 foregroundHandler = new o9.c_2(this, context, 0);

                                ((MethodChannel) target).invokeMethod(methodName, messageData, new ka.j(foregroundHandler, methodName));

                                return;

                              case "io.ably.ably_flutter.PUSH_ON_BACKGROUND_MESSAGE_RECEIVED":

                                methodName = "pushOnBackgroundMessage";

                                o9.c_2 backgroundHandler = new o9.c_2(this, context, 1);

                                ((MethodChannel) target).invokeMethod(methodName, messageData, new ka.j(backgroundHandler, methodName));

                                return;

                              default:

                                y9.l_2.d("j9.u0", "Received unknown intent action: ".concat(messageAction));
                    }

                    return;

                case 5:

                    // The cast shows that u9.a can be assigned to j3.l_2.
                    j3.l_2 connection = (u9.a) target;

                    // Intents without extras are ignored altogether.
                    if (intent != null && intent.getExtras() != null) {

                       NetworkInfo activeNetworkInfo;
                        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

                        // Three outcomes: an active connected network calls x(); otherwise a true
                        // noConnectivity extra calls y with a 503 error and code 80003; any other
                        // state, such as connecting without that flag, does nothing.
                        if ((activeNetworkInfo = connectivityManager.getActiveNetworkInfo()) != null && activeNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {

                               connection.x();

                        } else if (intent.getBooleanExtra("noConnectivity", false)) {

                               ErrorInfo error = new ErrorInfo("No network connection available", 503, 80003);
                               connection.y(error);
                        }
                    }

                    break;

                 case 6:

                    // Uses the o3.b_2 instance for the application context and calls d with this
                    // receiver before forwarding the same context and intent to target.
                    Context applicationContext = context.getApplicationContext();
                    o3.b_2 localBroadcasts = o3.b_2.a(applicationContext);

                    localBroadcasts.d(this);

                    ((BroadcastReceiver) target).onReceive(context, intent);

                    break;

                 default:

                    // The literal is on the left, so a null action is simply not a match.
                    if ("close action".equals(intent.getAction())) {

                          ((WebViewActivity) target).finish();
                    }
              }
      }
}
