// Stand-in for vivo's push SDK callback com.vivo.push.ups.UPSTurnCallback, which is not served here.
package com.vivo.push.ups;

public interface UPSTurnCallback {
  void onResult(CodeResult result);
}
