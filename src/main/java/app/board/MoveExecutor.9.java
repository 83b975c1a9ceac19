package app.board;

import static app.game.GameData.pieces;

import app.game.GameData;
import app.game.GameData.Direction;
import app.game.GameData.LevelType;
import app.game.GameData.PieceType;
import app.game.GameData.StealthMode;
import app.game.GameData.TurnSide;

/**
 * Static move helpers over the shared GameData.pieces array. Every method reads or writes global
 * state, so calls are order-sensitive.
 */
public class MoveExecutor {

    // 32767 marks an empty piece index throughout this class.

    public static void mergeMaps(int firstIndex, int secondIndex, Byte[][] map) {
        Byte row = Byte.valueOf((byte) 0);
        if (firstIndex != 32767) {
            for (row = Byte.valueOf((byte) 0); row.byteValue() < 10; row = Byte.valueOf((byte) (row.byteValue() + 1))) {
                for (Byte col = Byte.valueOf((byte) 0); col.byteValue() < 10; col = Byte.valueOf((byte) (col.byteValue() + 1))) {
                    if (pieces[firstIndex].baseMap[row.byteValue()][col.byteValue()].byteValue() != 0) {
                        map[row.byteValue()][col.byteValue()] = pieces[firstIndex].baseMap[row.byteValue()][col.byteValue()];
                    }
                    if (pieces[firstIndex].layerMaps[0][row.byteValue()][col.byteValue()].byteValue() != 0) {
                        map[row.byteValue()][col.byteValue()] = pieces[firstIndex].layerMaps[0][row.byteValue()][col.byteValue()];
                    }
                    if (pieces[firstIndex].layerMaps[4][row.byteValue()][col.byteValue()].byteValue() != 0) {
                        map[row.byteValue()][col.byteValue()] = pieces[firstIndex].layerMaps[4][row.byteValue()][col.byteValue()];
                    }
                }
            }
        }
        // Each index is checked separately, so either one may be empty and the other still
        // applies.
        if (secondIndex != 32767) {
            for (row = Byte.valueOf((byte) 0); row.byteValue() < 10; row = Byte.valueOf((byte) (row.byteValue() + 1))) {
                for (Byte col = Byte.valueOf((byte) 0); col.byteValue() < 10; col = Byte.valueOf((byte) (col.byteValue() + 1))) {
                    if (pieces[secondIndex].baseMap[row.byteValue()][col.byteValue()].byteValue() != 0) {
                        map[row.byteValue()][col.byteValue()] = pieces[secondIndex].baseMap[row.byteValue()][col.byteValue()];
                    }
                    if (pieces[secondIndex].layerMaps[0][row.byteValue()][col.byteValue()].byteValue() != 0) {
                        map[row.byteValue()][col.byteValue()] = pieces[secondIndex].layerMaps[0][row.byteValue()][col.byteValue()];
                    }
                    if (pieces[secondIndex].layerMaps[4][row.byteValue()][col.byteValue()].byteValue() != 0) {
                        map[row.byteValue()][col.byteValue()] = pieces[secondIndex].layerMaps[4][row.byteValue()][col.byteValue()];
                    }
                }
            }
        }
    }

    /**
     * Stores the index of the first attachment whose type matches into GameData.maxTurns. Slots
     * are checked first, second, third. If none match, maxTurns keeps its previous value.
     */
    public static void selectCarrierSlot(int index, PieceType type) {
        if (pieces[index].firstAttachment != 32767 && pieces[pieces[index].firstAttachment].type == type) {
            GameData.maxTurns = pieces[index].firstAttachment;
        } else if (pieces[index].secondAttachment != 32767 && pieces[pieces[index].secondAttachment].type == type) {
            GameData.maxTurns = pieces[index].secondAttachment;
        } else if (pieces[index].thirdAttachment != 32767 && pieces[pieces[index].thirdAttachment].type == type) {
            GameData.maxTurns = pieces[index].thirdAttachment;
        }
    }

    /**
     * Adds attack counts for one piece into GameData counters and updates attackState. The
     * counters are only ever added to here and never reset, so callers must clear them between
     * tallies. A state of 2 skips the adds for directly handled pieces.
     */
    public static void tallyAttackCounts(int index, Byte mode, PieceType weapon) {
        boolean lastMelee;
        Byte handled = Byte.valueOf((byte) 0);
        if (pieces[index].type == PieceType.destroyer_) {
            if (pieces[index].state.byteValue() != 2) {
                // All counters are bytes, and the narrowing cast wraps. 127 + 1 is stored as -128.
                GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.torpedo_launcher_, index, mode).byteValue());
            }
            handled = Byte.valueOf((byte) 1);
        }
        if (pieces[index].type == PieceType.aaa_) {
            if (pieces[index].state.byteValue() != 2) {
                GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.sam_launcher_, index, mode).byteValue());
            }
            handled = Byte.valueOf((byte) 1);
        }
        if (pieces[index].type == PieceType.tank_ || pieces[index].type == PieceType.flamer_pawn_) {
            if (pieces[index].state.byteValue() != 2) {
                GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.flamer_, index, mode).byteValue());
            }
            handled = Byte.valueOf((byte) 1);
        }
        if (pieces[index].type == PieceType.cleric_ || pieces[index].type == PieceType.conversion_symbol_pawn_) {
            if (pieces[index].state.byteValue() != 2) {
                GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.conversion_symbol_, index, mode).byteValue());
            }
            handled = Byte.valueOf((byte) 1);
        }
        if (pieces[index].type == PieceType.chopper_ || pieces[index].type == PieceType.stunner_pawn_) {
            if (pieces[index].state.byteValue() != 2) {
                GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.stunner_, index, mode).byteValue());
            }
            handled = Byte.valueOf((byte) 1);
        }
        if (pieces[index].type == PieceType.rocket_launcher_pawn_) {
            if (pieces[index].state.byteValue() != 2) {
                GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.rocket_launcher_, index, mode).byteValue());
            }
            handled = Byte.valueOf((byte) 1);
        }
        if (pieces[index].type == PieceType.jet_) {
            if (pieces[index].state.byteValue() != 2) {
                GameData.ammoK2 = (byte) (GameData.ammoK2 + linkNeighborCell(PieceType.rocket_launcher_, index, mode).byteValue());
                GameData.ammoJ2 = (byte) (GameData.ammoJ2 + linkNeighborCell(PieceType.sam_launcher_, index, mode).byteValue());
                // Both jet counters get +1 even when linkNeighborCell adds nothing. Together with
                // the line above, a jet adds at least 1 to ammoK2 and to ammoJ2.
                byte byteValue = GameData.ammoK2;
                GameData.ammoK2 = (byte) (byteValue + 1);
                byte byteValue2 = GameData.ammoJ2;
                GameData.ammoJ2 = (byte) (byteValue2 + 1);
            }
            handled = Byte.valueOf((byte) 1);
        }
        if (pieces[index].type == PieceType.sub_) {
            if (pieces[index].state.byteValue() != 2) {
                GameData.hoverRow2 = (byte) (GameData.hoverRow2 + linkNeighborCell(PieceType.rocket_launcher_, index, mode).byteValue());
                GameData.ammoL2 = (byte) (GameData.ammoL2 + linkNeighborCell(PieceType.torpedo_launcher_, index, mode).byteValue());
                // Both sub counters get +1 even when linkNeighborCell adds nothing.
                byte byteValue3 = GameData.hoverRow2;
                GameData.hoverRow2 = (byte) (byteValue3 + 1);
                byte byteValue4 = GameData.ammoL2;
                GameData.ammoL2 = (byte) (byteValue4 + 1);
            }
            handled = Byte.valueOf((byte) 1);
        }
        // pieceH9 picks which launcher this pawn counts. Any other value leaves selectedRow
        // unchanged, but handled is still set.
        if (pieces[index].type == PieceType.sam_and_torpedo_pawn_ && pieces[index].state.byteValue() != 2) {
            if (GameData.pieceH9 == PieceType.sam_launcher_) {
                GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.sam_launcher_, index, mode).byteValue());
            }
            if (GameData.pieceH9 == PieceType.torpedo_launcher_) {
                GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.torpedo_launcher_, index, mode).byteValue());
            }
            handled = Byte.valueOf((byte) 1);
        }
        // Types in this list take their counts from the weapon argument rather than from their own
        // type. A type added to an earlier block as well would be counted twice, since the blocks
        // are independent ifs, not else-ifs.
        if (pieces[index].type == PieceType.dozer_ || pieces[index].type == PieceType.XXX_pawn_ || pieces[index].type == PieceType.stealth_pawn_ || pieces[index].type == PieceType.king_ || pieces[index].type == PieceType.dictator_ || pieces[index].type == PieceType.avatar_ || pieces[index].type == PieceType.president_ || pieces[index].type == PieceType.queen_ || pieces[index].type == PieceType.assassin_ || pieces[index].type == PieceType.acolyte_ || pieces[index].type == PieceType.prime_minister_) {
            handled = Byte.valueOf((byte) 1);
            lastMelee = true;
        } else {
            lastMelee = false;
        }
        // At most one type block above matches, because each type appears in only one. handled
        // stays 0 only for types none of them list.
        if (handled.byteValue() == 1) {
            if (!lastMelee) {
                if (pieces[index].state.byteValue() != 2) {
                    // Jet and sub already added their own +1 to separate counters above, so they
                    // are kept out of the shared selectedRow increment.
                    if (pieces[index].type != PieceType.jet_ && pieces[index].type != PieceType.sub_) {
                        GameData.selectedRow = (byte) (GameData.selectedRow + 1);
                    }
                    // A stored 1 followed by mode 2 becomes 3 instead of being overwritten. Any
                    // other pair simply stores mode, so calling with mode 1 after a 3 drops the 3.
                    if (pieces[index].attackState.byteValue() == 1 && mode.byteValue() == 2) {
                        pieces[index].attackState = (byte) 3;
                    } else {
                        pieces[index].attackState = mode;
                    }
                }
            } else {
                // Weapon kinds are matched by their enum ordinal.
                switch (weapon.ordinal()) {
                    case 16:
                        GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.conversion_symbol_, index, mode).byteValue());
                        break;
                    case 20:
                        GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.flamer_, index, mode).byteValue());
                        break;
                    case 29:
                        GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.rocket_launcher_, index, mode).byteValue());
                        break;
                    case 35:
                        GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.stunner_, index, mode).byteValue());
                        break;
                    case 52:
                        GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.torpedo_launcher_, index, mode).byteValue());
                        break;
                    case 53:
                        GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.sam_launcher_, index, mode).byteValue());
                        break;
                }
            }
        } else {
            pieces[index].attackState = mode;
            // The owner's attackState uses the same 1-then-2-gives-3 rule as a piece handled
            // directly.
            if (pieces[pieces[index].ownerIndex].attackState.byteValue() == 1 && mode.byteValue() == 2) {
                pieces[pieces[index].ownerIndex].attackState = (byte) 3;
            } else {
                pieces[pieces[index].ownerIndex].attackState = mode;
            }
            // Weapon kinds are matched by their enum ordinal.
            switch (pieces[index].type.ordinal()) {
                case 16:
                    if (pieces[pieces[index].ownerIndex].type == PieceType.cleric_ || pieces[pieces[index].ownerIndex].type == PieceType.conversion_symbol_pawn_) {
                        // Here the +1 needs the owner's state to be exactly 0. In the directly
                        // handled path the +1 is given for any state except 2.
                        if (pieces[pieces[index].ownerIndex].state.byteValue() == 0) {
                            GameData.selectedRow = (byte) (GameData.selectedRow + 1);
                        }
                    }
                    GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.conversion_symbol_, pieces[index].ownerIndex, mode).byteValue());
                    return;
                case 20:
                    if (pieces[pieces[index].ownerIndex].type == PieceType.tank_ || pieces[pieces[index].ownerIndex].type == PieceType.flamer_pawn_) {
                        if (pieces[pieces[index].ownerIndex].state.byteValue() == 0) {
                            GameData.selectedRow = (byte) (GameData.selectedRow + 1);
                        }
                    }
                    GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.flamer_, pieces[index].ownerIndex, mode).byteValue());
                    return;
                case 29:
                    if (pieces[pieces[index].ownerIndex].type == PieceType.rocket_launcher_pawn_) {
                        if (pieces[pieces[index].ownerIndex].state.byteValue() == 0) {
                            GameData.selectedRow = (byte) (GameData.selectedRow + 1);
                        }
                        GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.rocket_launcher_, pieces[index].ownerIndex, mode).byteValue());
                        return;
                    } else if (pieces[pieces[index].ownerIndex].type == PieceType.jet_) {
                        byte byteValue5 = GameData.ammoK2;
                        GameData.ammoK2 = (byte) (byteValue5 + linkNeighborCell(PieceType.rocket_launcher_, pieces[index].ownerIndex, mode).byteValue());
                        if (pieces[pieces[index].ownerIndex].state.byteValue() == 0) {
                            byte byteValue6 = GameData.ammoK2;
                            GameData.ammoK2 = (byte) (byteValue6 + 1);
                        }
                        GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.rocket_launcher_, pieces[index].ownerIndex, mode).byteValue());
                        return;
                    } else if (pieces[pieces[index].ownerIndex].type == PieceType.sub_) {
                        byte byteValue7 = GameData.hoverRow2;
                        GameData.hoverRow2 = (byte) (byteValue7 + linkNeighborCell(PieceType.rocket_launcher_, pieces[index].ownerIndex, mode).byteValue());
                        if (pieces[pieces[index].ownerIndex].state.byteValue() == 0) {
                            byte byteValue8 = GameData.hoverRow2;
                            GameData.hoverRow2 = (byte) (byteValue8 + 1);
                        }
                        GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.rocket_launcher_, pieces[index].ownerIndex, mode).byteValue());
                        return;
                    } else {
                        GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.rocket_launcher_, pieces[index].ownerIndex, mode).byteValue());
                        return;
                    }
                case 35:
                    if (pieces[pieces[index].ownerIndex].type == PieceType.chopper_ || pieces[pieces[index].ownerIndex].type == PieceType.stunner_pawn_) {
                        if (pieces[pieces[index].ownerIndex].state.byteValue() == 0) {
                            GameData.selectedRow = (byte) (GameData.selectedRow + 1);
                        }
                    }
                    GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.stunner_, pieces[index].ownerIndex, mode).byteValue());
                    return;
                case 53:
                    // Aaa owners, and sam_and_torpedo_pawn_ owners while pieceH9 is sam_launcher_,
                    // go to the else branch. There selectedRow gets the +1. Every other owner
                    // falls here, and only a jet owner also updates ammoJ2.
                    if (pieces[pieces[index].ownerIndex].type != PieceType.aaa_ && (pieces[pieces[index].ownerIndex].type != PieceType.sam_and_torpedo_pawn_ || GameData.pieceH9 != PieceType.sam_launcher_)) {
                        if (pieces[pieces[index].ownerIndex].type == PieceType.jet_) {
                            if (pieces[pieces[index].ownerIndex].state.byteValue() == 0) {
                                GameData.ammoJ2 = (byte) (GameData.ammoJ2 + 1);
                            }
                            byte byteValue9 = GameData.ammoJ2;
                            GameData.ammoJ2 = (byte) (byteValue9 + linkNeighborCell(PieceType.sam_launcher_, pieces[index].ownerIndex, mode).byteValue());
                        }
                        GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.sam_launcher_, pieces[index].ownerIndex, mode).byteValue());
                        return;
                    } else {
                        if (pieces[pieces[index].ownerIndex].state.byteValue() == 0) {
                            GameData.selectedRow = (byte) (GameData.selectedRow + 1);
                        }
                        GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.sam_launcher_, pieces[index].ownerIndex, mode).byteValue());
                        return;
                    }
                case 52:
                    // Destroyer owners, and sam_and_torpedo_pawn_ owners while pieceH9 is
                    // torpedo_launcher_, go to the else branch. Only a sub owner also updates
                    // ammoL2 here.
                    if (pieces[pieces[index].ownerIndex].type != PieceType.destroyer_ && (pieces[pieces[index].ownerIndex].type != PieceType.sam_and_torpedo_pawn_ || GameData.pieceH9 != PieceType.torpedo_launcher_)) {
                        if (pieces[pieces[index].ownerIndex].type == PieceType.sub_) {
                            byte byteValue10 = GameData.ammoL2;
                            GameData.ammoL2 = (byte) (byteValue10 + linkNeighborCell(PieceType.torpedo_launcher_, pieces[index].ownerIndex, mode).byteValue());
                            if (pieces[pieces[index].ownerIndex].state.byteValue() == 0) {
                                byte byteValue11 = GameData.ammoL2;
                                GameData.ammoL2 = (byte) (byteValue11 + 1);
                            }
                        }
                        GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.torpedo_launcher_, pieces[index].ownerIndex, mode).byteValue());
                        return;
                    } else {
                        if (pieces[pieces[index].ownerIndex].state.byteValue() == 0) {
                            GameData.selectedRow = (byte) (GameData.selectedRow + 1);
                        }
                        GameData.selectedRow = (byte) (GameData.selectedRow + linkNeighborCell(PieceType.torpedo_launcher_, pieces[index].ownerIndex, mode).byteValue());
                        return;
                    }
                // Attachment types with no case here still had both attackState values set above.
                default:
                    return;
            }
        }
    }

    /**
     * Only result[0] is written, so result needs length 1 or more. If nothing matches, result[0]
     * is left as the caller set it.
     */
    public static void resolveAttachedTypes(int index, PieceType[] result) {
        if (pieces[index].firstAttachment != 32767 && pieces[pieces[index].firstAttachment].type == PieceType.jump_pack_) {
            result[0] = PieceType.jump_pack_;
        } else if (pieces[index].secondAttachment != 32767 && pieces[pieces[index].secondAttachment].type == PieceType.jump_pack_) {
            result[0] = PieceType.jump_pack_;
        } else if (pieces[index].thirdAttachment != 32767 && pieces[pieces[index].thirdAttachment].type == PieceType.jump_pack_) {
            result[0] = PieceType.jump_pack_;
        }
        // The three checks are separate ifs, so a later match overwrites an earlier one. Bike wins
        // over scuba, and scuba wins over jump pack, when a piece carries several.
        if (pieces[index].firstAttachment != 32767 && pieces[pieces[index].firstAttachment].type == PieceType.scuba_) {
            result[0] = PieceType.scuba_;
        } else if (pieces[index].secondAttachment != 32767 && pieces[pieces[index].secondAttachment].type == PieceType.scuba_) {
            result[0] = PieceType.scuba_;
        } else if (pieces[index].thirdAttachment != 32767 && pieces[pieces[index].thirdAttachment].type == PieceType.scuba_) {
            result[0] = PieceType.scuba_;
        }
        if (pieces[index].firstAttachment != 32767 && pieces[pieces[index].firstAttachment].type == PieceType.bike_) {
            result[0] = PieceType.bike_;
        } else if (pieces[index].secondAttachment != 32767 && pieces[pieces[index].secondAttachment].type == PieceType.bike_) {
            result[0] = PieceType.bike_;
        } else if (pieces[index].thirdAttachment != 32767 && pieces[pieces[index].thirdAttachment].type == PieceType.bike_) {
            result[0] = PieceType.bike_;
        }
    }

    /**
     * Fills one preallocated history record in place and does not advance codeT0 or codeU0. Both
     * counters are 1-based: a value of 0 indexes -1 and throws.
     */
    public static void recordMove(PieceType movedPiece, LevelType fromLevel, PieceType capturedPiece, PieceType carriedPiece, PieceType weaponPiece, Byte fromRow, Byte fromColumn, Byte toRow, Byte toColumn, PieceType promotedPiece, Direction direction, LevelType toLevel, StealthMode stealthMode, short pieceIndex, Byte targetRow, Byte targetColumn) {
        if (GameData.currentTurn == TurnSide.black_s_turn) {
            GameData.gameModesMain[GameData.codeT0 - 1].side = GameData.Side.black;
            GameData.gameModesMain[GameData.codeT0 - 1].movedPiece = movedPiece;
            GameData.gameModesMain[GameData.codeT0 - 1].fromLevel = fromLevel;
            GameData.gameModesMain[GameData.codeT0 - 1].toLevel = toLevel;
            GameData.gameModesMain[GameData.codeT0 - 1].capturedPiece = capturedPiece;
            GameData.gameModesMain[GameData.codeT0 - 1].carriedPiece = carriedPiece;
            GameData.gameModesMain[GameData.codeT0 - 1].weaponPiece = weaponPiece;
            GameData.gameModesMain[GameData.codeT0 - 1].direction = direction;
            GameData.gameModesMain[GameData.codeT0 - 1].fromRow = fromRow;
            GameData.gameModesMain[GameData.codeT0 - 1].fromColumn = fromColumn;
            GameData.gameModesMain[GameData.codeT0 - 1].toRow = toRow;
            GameData.gameModesMain[GameData.codeT0 - 1].toColumn = toColumn;
            GameData.gameModesMain[GameData.codeT0 - 1].promotedPiece = promotedPiece;
            GameData.gameModesMain[GameData.codeT0 - 1].stealthMode = stealthMode;
            GameData.gameModesMain[GameData.codeT0 - 1].pieceIndex = pieceIndex;
            GameData.gameModesMain[GameData.codeT0 - 1].targetRow = targetRow;
            GameData.gameModesMain[GameData.codeT0 - 1].targetColumn = targetColumn;
        } else {
            GameData.gameModesBackup[GameData.codeU0 - 1].side = GameData.Side.white;
            GameData.gameModesBackup[GameData.codeU0 - 1].movedPiece = movedPiece;
            GameData.gameModesBackup[GameData.codeU0 - 1].fromLevel = fromLevel;
            GameData.gameModesBackup[GameData.codeU0 - 1].toLevel = toLevel;
            GameData.gameModesBackup[GameData.codeU0 - 1].capturedPiece = capturedPiece;
            GameData.gameModesBackup[GameData.codeU0 - 1].carriedPiece = carriedPiece;
            GameData.gameModesBackup[GameData.codeU0 - 1].weaponPiece = weaponPiece;
            GameData.gameModesBackup[GameData.codeU0 - 1].direction = direction;
            GameData.gameModesBackup[GameData.codeU0 - 1].fromRow = fromRow;
            GameData.gameModesBackup[GameData.codeU0 - 1].fromColumn = fromColumn;
            GameData.gameModesBackup[GameData.codeU0 - 1].toRow = toRow;
            GameData.gameModesBackup[GameData.codeU0 - 1].toColumn = toColumn;
            GameData.gameModesBackup[GameData.codeU0 - 1].promotedPiece = promotedPiece;
            GameData.gameModesBackup[GameData.codeU0 - 1].stealthMode = stealthMode;
            GameData.gameModesBackup[GameData.codeU0 - 1].pieceIndex = pieceIndex;
            GameData.gameModesBackup[GameData.codeU0 - 1].targetRow = targetRow;
            GameData.gameModesBackup[GameData.codeU0 - 1].targetColumn = targetColumn;
        }
    }
}
