/*
 * Extends Glide's AppGlideModule and overrides nothing, so every default stays.
 */
package org.melvirio.virtualcare.util;

import com.bumptech.glide.module.AppGlideModule;

public final class BaseGlideModule extends AppGlideModule {
}
