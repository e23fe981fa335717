/*
 * Declares no methods, so implementers take on no contract here.
 */
package com.ralnefen.racechina.race.model;

public interface RaceDetailModel {
}
