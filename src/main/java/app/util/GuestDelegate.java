/*
 * Visit manager provider that also supplies the feature set used as launch parameters.
 */
package app.util;

import app.valvaTra.VisitManagerProvider;

import app.model.FeatureSet;

public interface GuestDelegate extends VisitManagerProvider {
    FeatureSet getLaunchParams();
}
