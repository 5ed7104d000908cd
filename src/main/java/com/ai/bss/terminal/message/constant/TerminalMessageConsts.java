/*
 * Holds spec-code strings for message-type specs; the service uses SPEC_CODE_MESSAGETYPE as a
 * prefix pattern and SPEC_CODE_MESSAGETYPE_UP as an exact pattern.
 */
package com.ai.bss.terminal.message.constant;

public class TerminalMessageConsts {
    
    public static final String SPEC_CODE_MESSAGETYPE = "MESSAGE_SPEC_TYPE";
    public static final String SPEC_CODE_MESSAGETYPE_UP = "MESSAGE_SPEC_TYPE_UP";
    public static final String SPEC_CODE_MESSAGETYPE_DOWN = "MESSAGE_SPEC_TYPE_DOWN";
    public static final String EVENT_MESSAGE_CODE = "MESSAGE_SPEC_TYPE";

}
