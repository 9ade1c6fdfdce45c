package org.melvirio.virtualcare.util;

import h0.e.a.q.a;

/**
 * Has no body of its own; all of its behaviour is inherited from its superclass.
 */
public final class BaseGlideModule extends a {
}
