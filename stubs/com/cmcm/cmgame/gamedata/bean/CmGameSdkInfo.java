package com.cmcm.cmgame.gamedata.bean;

/**
 * Stand-in for the game centre's SDK settings, the "data" of its SDK info answer.
 */
public class CmGameSdkInfo {
}
