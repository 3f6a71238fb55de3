/*
 * Honor push message service whose token callback only hands off to the SDK superclass and
 * broadcasts nothing itself.
 */
package com.welnoto.upush.unified_push.push.magic;

import com.hihonor.push.sdk.HonorMessageService;

public final class FlutterMagicMessageService extends HonorMessageService {
    @Override // com.hihonor.push.sdk.HonorMessageService
    public void onNewToken(String token) {
        super.onNewToken(token);
    }
}
