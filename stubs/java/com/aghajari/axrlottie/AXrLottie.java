// Stand-in for the AXrLottie library's entry point: nothing to initialize, as no Lottie renderer is rebuilt.
package com.aghajari.axrlottie;

public class AXrLottie {
    public void Initialize() {
    }
}
