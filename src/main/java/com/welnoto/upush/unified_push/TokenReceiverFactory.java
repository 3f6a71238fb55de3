/*
 * Wraps the TokenReceiver constructor as a Kotlin one-argument function, so a stream handler given
 * INSTANCE can build a new receiver bound to each event sink it is handed.
 */
package com.welnoto.upush.unified_push;

import com.welnoto.upush.unified_push.receiver.TokenReceiver;

import io.flutter.plugin.common.EventChannel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class TokenReceiverFactory extends FunctionReferenceImpl implements Function1 {
    public static final TokenReceiverFactory INSTANCE = new TokenReceiverFactory();

    public final TokenReceiver invoke(EventChannel.EventSink eventSink) {
        // A null sink fails here with the Kotlin null-check exception before any receiver is
        // built.
        Intrinsics.checkNotNullParameter(eventSink, "p0");
        return new TokenReceiver(eventSink);
    }

    // FunctionReferenceImpl keeps javac from naming Function1's type arguments, so the erased
    // invoke that DefaultStreamHandler calls is written out.
    @Override
    public Object invoke(Object eventSink) {
        return invoke((EventChannel.EventSink) eventSink);
    }

    public TokenReceiverFactory() {
        // Arity 1, owner TokenReceiver and the constructor's JVM signature describe this function
        // as a reference to TokenReceiver(EventSink).
        super(1, TokenReceiver.class, "<init>", "<init>(Lio/flutter/plugin/common/EventChannel$EventSink;)V", 0);
    }
}
