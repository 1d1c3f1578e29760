/*
 * Declares an abstract subclass of e_2 with no members of its own.
 */
package app.mediation;

import com.google.ads.mediation.e_2;

public abstract class MediationAdapterBase extends e_2 {
}
