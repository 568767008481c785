/*
 * Stand-in for the outside library class steamieipc.Main (client library of the STEAMiE 3-D viewer), which cannot
 * be had here. Its only use in the program is as the anchor class of
 * Main.class.getResourceAsStream("/appinfo.properties") in selvinia.Version; the path is absolute, so the class
 * only has to exist. It has no members.
 */
package steamieipc;

/**
 * Anchor class for loading class-path resources (see selvinia.Version). Has no members.
 */
public class Main
{
}
