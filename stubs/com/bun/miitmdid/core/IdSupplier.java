// Stand-in: MSA OAID SDK.
package com.bun.miitmdid.core;

/**
 * This stub declares only getOAID, while the MSA SDK's IdSupplier also offers other identifiers.
 */
public interface IdSupplier {
    String getOAID();
}
