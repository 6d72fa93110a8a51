// Stand-in for vivo's push SDK callback com.vivo.push.IPushActionListener, which is not served here.
package com.vivo.push;

public interface IPushActionListener {
  void onStateChanged(int state);
}
