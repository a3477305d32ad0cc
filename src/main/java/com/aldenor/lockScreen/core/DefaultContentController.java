package com.aldenor.lockScreen.core;

import com.aldenor.lockScreen.core.contracts.ContentController;

/** The default content controller. */
public class DefaultContentController implements ContentController {
}
