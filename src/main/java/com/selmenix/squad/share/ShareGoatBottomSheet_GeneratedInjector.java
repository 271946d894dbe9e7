/*
 * Declares one method that takes a ShareGoatBottomSheet to be injected.
 */
package com.selmenix.squad.share;

public interface ShareGoatBottomSheet_GeneratedInjector {
  void injectShareGoatBottomSheet(ShareGoatBottomSheet shareGoatBottomSheet);
}
