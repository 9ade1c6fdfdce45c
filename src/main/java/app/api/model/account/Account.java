package app.api.model.account;

/**
 * An account.
 **/
public interface Account extends Identified {

}
