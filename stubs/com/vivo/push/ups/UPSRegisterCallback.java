// Stand-in for vivo's push SDK callback com.vivo.push.ups.UPSRegisterCallback, which is not served
// here.
package com.vivo.push.ups;

public interface UPSRegisterCallback {
  void onResult(TokenResult result);
}
