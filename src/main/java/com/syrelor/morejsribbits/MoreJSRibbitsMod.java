/*
 * Entry class that the mod loader finds by its annotated id; its only member is the shared logger
 * that the other classes use to report errors.
 */
package com.syrelor.morejsribbits;

import net.neoforged.fml.common.Mod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("morejsribbits")
public class MoreJSRibbitsMod {

    public static final Logger LOG = LogManager.getLogger("MoreJSRibbits");
}
