package app.api.model.enrollment;

import app.consumer.EditableConsumerProfile;

/**
 * A request to enroll a Dependent.
 */
public interface DependentEnrollment extends EditableConsumerProfile {

    /**
     * Sets whether the dependent check should be performed.
     *
     * @param performCheck true to perform the check, false otherwise
     */
    void setPerformDependentCheck(boolean performCheck);
}
