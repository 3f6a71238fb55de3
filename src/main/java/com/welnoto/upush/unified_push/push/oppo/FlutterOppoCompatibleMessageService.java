/*
 * OPPO compatible data message service that inherits all SDK behavior unchanged.
 */
package com.welnoto.upush.unified_push.push.oppo;

import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

public final class FlutterOppoCompatibleMessageService extends CompatibleDataMessageCallbackService {
}
