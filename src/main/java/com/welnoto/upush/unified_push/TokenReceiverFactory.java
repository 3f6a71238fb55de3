package com.welnoto.upush.unified_push;

import com.welnoto.upush.unified_push.receiver.TokenReceiver;

import io.flutter.plugin.common.EventChannel;

import kotlin.jvm.functions.Function1;

import unnamed.TQ;
import unnamed.d10;

/**
 * Singleton function that builds a new TokenReceiver around each EventSink it receives.
 */
final class TokenReceiverFactory extends TQ implements Function1<EventChannel.EventSink, TokenReceiver> {
    public static final TokenReceiverFactory INSTANCE = new TokenReceiverFactory();

    public final TokenReceiver invoke(EventChannel.EventSink eventSink) {
        d10.e(eventSink, "p0");
        return new TokenReceiver(eventSink);
    }

    public TokenReceiverFactory() {
        // The arguments name TokenReceiver's one-argument constructor taking an EventSink,
        // matching invoke.
        super(1, TokenReceiver.class, "<init>", "<init>(Lio/flutter/plugin/common/EventChannel$EventSink;)V", 0);
    }
}
