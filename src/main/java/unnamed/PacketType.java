/*
 * Fixed set of outgoing packet types: each constant is a distinct PacketType created once when the
 * class loads, and since the class holds no instance fields, types differ only by identity. A
 * Packet pairs one of these with a PacketBuffer, and PacketFactory.create builds that pairing with
 * a fresh buffer.
 */
package unnamed;

/** The types of outgoing packets. */
public class PacketType {

    /** An action on an interface component, with script arguments. */
    static final PacketType interfaceAction = new PacketType();

    /** A chosen menu action, by its opcode; a button click. */
    static final PacketType MENU_ACTION_1 = new PacketType();
    /**
     * The numeric suffix lives only in the name; nothing stores it, so no field gives a type's
     * number back.
     */
    static final PacketType MENU_ACTION_2 = new PacketType();
    static final PacketType MENU_ACTION_3 = new PacketType();
    static final PacketType MENU_ACTION_4 = new PacketType();
    static final PacketType MENU_ACTION_5 = new PacketType();
    static final PacketType MENU_ACTION_6 = new PacketType();
    static final PacketType MENU_ACTION_7 = new PacketType();
    static final PacketType MENU_ACTION_8 = new PacketType();
    static final PacketType MENU_ACTION_9 = new PacketType();
    static final PacketType MENU_ACTION_10 = new PacketType();
    static final PacketType MENU_ACTION_11 = new PacketType();
    static final PacketType MENU_ACTION_12 = new PacketType();
    static final PacketType MENU_ACTION_13 = new PacketType();
    static final PacketType MENU_ACTION_14 = new PacketType();
    static final PacketType MENU_ACTION_15 = new PacketType();
    static final PacketType MENU_ACTION_16 = new PacketType();
    static final PacketType MENU_ACTION_17 = new PacketType();
    static final PacketType MENU_ACTION_18 = new PacketType();
    static final PacketType MENU_ACTION_19 = new PacketType();
    static final PacketType MENU_ACTION_20 = new PacketType();
    static final PacketType MENU_ACTION_21 = new PacketType();
    static final PacketType MENU_ACTION_22 = new PacketType();
    /**
     * The suffixes jump here from 22 to 44; no constants exist for the numbers between.
     */
    static final PacketType MENU_ACTION_44 = new PacketType();
    static final PacketType MENU_ACTION_45 = new PacketType();
    static final PacketType MENU_ACTION_46 = new PacketType();
    static final PacketType MENU_ACTION_47 = new PacketType();
    static final PacketType MENU_ACTION_48 = new PacketType();
    static final PacketType MENU_ACTION_49 = new PacketType();
    static final PacketType MENU_ACTION_50 = new PacketType();
    static final PacketType MENU_ACTION_51 = new PacketType();
    /**
     * Suffixes 58 and 60 each stand alone; 52 to 57 and 59 have no constant.
     */
    static final PacketType MENU_ACTION_58 = new PacketType();
    static final PacketType MENU_ACTION_60 = new PacketType();
    /**
     * A separate group of four, suffixes 1001 to 1004.
     */
    static final PacketType MENU_ACTION_1001 = new PacketType();
    static final PacketType MENU_ACTION_1002 = new PacketType();
    static final PacketType MENU_ACTION_1003 = new PacketType();
    static final PacketType MENU_ACTION_1004 = new PacketType();
    /**
     * BUTTON_CLICK is a separate instance from MENU_ACTION_1, so an identity check tells the two
     * apart.
     */
    static final PacketType BUTTON_CLICK = new PacketType();

    /** The appearance designer's chosen look. */
    static final PacketType SYNC_SCENE = new PacketType();
    /** The map is loaded; with the renderer active, an extra int is sent before it. */
    static final PacketType loadExtra = new PacketType(), loadComplete = new PacketType();
}
