package com.utils;

import l.t.g;
import l.t.k_2;
import l.t.p_2;
import l.t.v_2;

/**
 * Adapter for AppOpenManager.
 *
 * Do not modify!
 */
public class AppOpenManager_LifecycleAdapter implements g {

  public final AppOpenManager mReceiver;

  public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(p_2 owner, k_2.a event, boolean onAny,
      v_2 logger) {
    boolean hasLogger = logger != null;
    // onAny events invoke nothing here.
    if (onAny) {
      return;
    }
    if (event == k_2.a.ON_START) {
      if (hasLogger) {
        // Skip the call if onStart was already delivered for this event
        Integer mask = logger.a.get("onStart");
        int previous = mask != null ? mask : 0;
        // Bit 1 of the mask marks delivery for this logger, so only the first call with that
        // logger reaches onStart.
        boolean alreadyCalled = (previous & 1) != 0;
        logger.a.put("onStart", previous | 1);
        if (alreadyCalled) {
          return;
        }
      }
      mReceiver.onStart();
      return;
    }
  }
}
