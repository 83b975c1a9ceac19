package app.board;

import app.game.MoveParser;
import app.game.Unit;
import app.resources.PieceNames;

import static app.game.GameState.*;

public class MoveExecutor {

    /**
     * Resolves, for the side to move, every unit in its slot list that has not moved yet and
     * carries a scuba_, jump_pack_ or bike_ transport. Each such unit either moves to the square
     * planManeuver picks, or drops its transport where it stands, or is removed. Removed and
     * dropped slots are zeroed and squeezed out after the scan.
     */
    public static void resolvePieceMoves() {
        Byte unitEnd = (byte) 2;
        Byte RealType = (byte) 1;
        // One-element arrays act as out parameters that planManeuver and resolveKill fill in: the
        // target square and the target status.
        Byte[] scanRow = new Byte[1];
        Byte zero = (byte) 0;
        scanRow[0] = zero;
        Byte[] scanCol = {zero};
        Byte[] targetStatus = {zero};
        PieceType[] firstAttached = new PieceType[1];
        PieceType noPiece = PieceType.null_piece_type;
        firstAttached[0] = noPiece;
        PieceType[] secondAttached = {noPiece};
        PieceType[] thirdAttached = {noPiece};
        // Five zeros, passed unchanged to every recordMove call.
        short[] depthBuffer = new short[5];
        for (int slot = 0; slot < 5; slot++) {
            depthBuffer[slot] = 0;
        }
        // The count is read once here. The side's cursor count is only lowered after the loop, so
        // slot indices stay valid while zeroed slots build up.
        short count = currentTurn == TurnSide.black_s_turn ? cursorRow2 : cursorCol;

        int moveOutcome = 0;
        int killCount = 0;
        int slot2 = 0;
        while (slot2 < count) {
            short unitId = currentTurn == TurnSide.black_s_turn ? unitSlotsA[slot2] : unitSlotsB[slot2];
            // 32767 marks an empty slot. Only units with moved == 0 are handled.
            if (unitId != 32767 && pieces[unitId].moved.byteValue() == 0) {
                if (pieces[unitId].transport == PieceType.scuba_) {
                    // 32767 in an attached field means nothing is attached there, and the log
                    // records null_piece_type. The three values are refreshed for every unit that
                    // enters a branch.
                    if (pieces[unitId].attachedA != 32767) {
                        firstAttached[0] = pieces[pieces[unitId].attachedA].type;
                    } else {
                        firstAttached[0] = PieceType.null_piece_type;
                    }
                    if (pieces[unitId].attachedB != 32767) {
                        secondAttached[0] = pieces[pieces[unitId].attachedB].type;
                    } else {
                        secondAttached[0] = PieceType.null_piece_type;
                    }
                    if (pieces[unitId].attachedC != 32767) {
                        thirdAttached[0] = pieces[pieces[unitId].attachedC].type;
                    } else {
                        thirdAttached[0] = PieceType.null_piece_type;
                    }
                    // maxTurns2 names the unit being planned. The hit globals are cleared so
                    // values from the previous unit cannot carry over into this plan.
                    maxTurns2 = unitId;
                    secondaryHitType = PieceType.null_piece_type;
                    secondaryHitId = 32767;
                    moveOutcome = planManeuver(scanRow, scanCol, unitId, targetStatus, unitEnd);
                    // The planned move is taken when planManeuver returns nonzero and moveSetting
                    // is 1, or when moveSetting is 0 and targetStatus came back 0. No other
                    // moveSetting value accepts a move.
                    if (moveOutcome != 0 && (moveSetting.byteValue() == 1 || moveSetting.byteValue() == 0 && targetStatus[0].byteValue() == 0)) {
                        // The destination cell of the unit's terrainMap is set before movePiece:
                        // subterranean here, air for jump_pack_, ground for bike_.
                        pieces[unitId].terrainMap[scanRow[0].byteValue()][scanCol[0].byteValue()] = Terrain.subterranean;
                        PieceNames.prepare(unitId);
                        // The start square is copied before movePiece so the logged delta is the
                        // destination minus the start. Moving from row 3 to row 5 logs +2.
                        byte unitRow = pieces[unitId].row;
                        byte unitCol = pieces[unitId].col;
                        movePiece(unitId, scanRow[0].byteValue(), scanCol[0].byteValue(), 1);
                        // After a move, lastMoveByte and selectedUnit hold the destination row and
                        // column.
                        lastMoveByte = scanRow[0];
                        selectedUnit = scanCol[0];
                        // Black's moves go to the newest entry of gameModesMain, White's to the
                        // newest of gameModesBackup. The matching count must be at least 1.
                        if (currentTurn == TurnSide.black_s_turn) {
                            short[] moveBuffer = gameModesMain[mainModeCount - 1].moveLog;
                            short moveCount = (short) gameModesMain[mainModeCount - 1].moveLogSize;
                            PieceType movingType = PieceType.scuba_;
                            Unit[] units = pieces;
                            MoveParser.recordMove(moveBuffer, moveCount, movingType, units[unitId].type, firstAttached, secondAttached, thirdAttached, unitRow, unitCol, units[unitId].row.byteValue(),
                                    pieces[unitId].col.byteValue(), scanRow[0].byteValue() - unitRow,
                                    scanCol[0].byteValue() - unitCol, getStealthState(unitId), pieces[unitId].flags.byteValue(), ActionKind.no_,
                                    (short) 32767, depthBuffer, unitId, gameModesMain[mainModeCount - 1]);
                        } else {
                            short[] moveBuffer = gameModesBackup[backupModeCount - 1].moveLog;
                            short moveCount = (short) gameModesBackup[backupModeCount - 1].moveLogSize;
                            PieceType movingType = PieceType.scuba_;
                            Unit[] units = pieces;
                            MoveParser.recordMove(moveBuffer, moveCount, movingType, units[unitId].type, firstAttached, secondAttached, thirdAttached, unitRow, unitCol, units[unitId].row.byteValue(),
                                    pieces[unitId].col.byteValue(), scanRow[0].byteValue() - unitRow,
                                    scanCol[0].byteValue() - unitCol, getStealthState(unitId), pieces[unitId].flags.byteValue(), ActionKind.no_,
                                    (short) 32767, depthBuffer, unitId, gameModesBackup[backupModeCount - 1]);
                        }
                        // moved is set to 1 so the moved == 0 test skips this unit on any later
                        // pass. defaultByte40 counts completed moves and wraps past 127 as a byte.
                        pieces[unitId].moved = RealType;
                        defaultByte40 = (byte) (defaultByte40.byteValue() + 1);
                        pieces[unitId].finished = RealType;
                    } else if (pieces[unitId].row == pieces[unitId].originRow && pieces[unitId].col == pieces[unitId].originCol) {
                        pieces[unitId].terrainMap[pieces[unitId].row.byteValue()][pieces[unitId].col.byteValue()] = Terrain.ground;
                        PieceNames.prepare(unitId);
                        byte unitRow = pieces[unitId].row;
                        byte unitCol = pieces[unitId].col;
                        movePiece(unitId, pieces[unitId].row.byteValue(), pieces[unitId].col.byteValue(), 1);
                        lastMoveByte = pieces[unitId].row;
                        selectedUnit = pieces[unitId].col;
                        if (currentTurn == TurnSide.black_s_turn) {
                            short[] moveBuffer = gameModesMain[mainModeCount - 1].moveLog;
                            short moveCount = (short) gameModesMain[mainModeCount - 1].moveLogSize;
                            PieceType movingType = PieceType.scuba_;
                            Unit[] units = pieces;
                            MoveParser.recordMove(moveBuffer, moveCount, movingType, units[unitId].type, firstAttached, secondAttached, thirdAttached, unitRow, unitCol,
                                    units[unitId].row.byteValue(), pieces[unitId].col.byteValue(), 0, 0, getStealthState(unitId),
                                    pieces[unitId].flags.byteValue(), ActionKind.no_, (short) 32767, depthBuffer, unitId, gameModesMain[mainModeCount - 1]);
                        } else {
                            short[] moveBuffer = gameModesBackup[backupModeCount - 1].moveLog;
                            short moveCount = (short) gameModesBackup[backupModeCount - 1].moveLogSize;
                            PieceType movingType = PieceType.scuba_;
                            Unit[] units = pieces;
                            MoveParser.recordMove(moveBuffer, moveCount, movingType, units[unitId].type, firstAttached, secondAttached, thirdAttached, unitRow, unitCol,
                                    units[unitId].row.byteValue(), pieces[unitId].col.byteValue(), 0, 0, getStealthState(unitId),
                                    pieces[unitId].flags.byteValue(), ActionKind.no_, (short) 32767, depthBuffer, unitId, gameModesBackup[backupModeCount - 1]);
                        }
                        pieces[unitId].transport = PieceType.null_piece_type;
                        pieces[unitId].moved = RealType;
                        defaultByte40 = (byte) (defaultByte40.byteValue() + 1);
                        pieces[unitId].finished = RealType;
                        killCount++;
                        if (currentTurn == TurnSide.black_s_turn) {
                            // A zeroed slot is what the compaction below removes, so the zero must
                            // be written for every unit counted in killCount.
                            unitSlotsA[slot2] = 0;
                        } else {
                            unitSlotsB[slot2] = 0;
                        }
                    } else {
                        // Not accepted and off its origin: resolveKill takes the unit with
                        // transport_kill_, and its slot is cleared.
                        Side opp = pieces[unitId].owner;
                        resolveKill(unitId, PieceType.null_piece_type, targetStatus, scanRow, scanCol, PieceType.transport_kill_);
                        killCount++;
                        if (currentTurn == TurnSide.black_s_turn) {
                            unitSlotsA[slot2] = 0;
                        } else {
                            unitSlotsB[slot2] = 0;
                        }
                    }
                }
                // This is a plain if, not else-if, so it runs after the scuba_ block. A unit whose
                // transport that block set to null_piece_type does not enter here.
                if (pieces[unitId].transport == PieceType.jump_pack_) {
                    if (pieces[unitId].attachedA != 32767) {
                        firstAttached[0] = pieces[pieces[unitId].attachedA].type;
                    } else {
                        firstAttached[0] = PieceType.null_piece_type;
                    }
                    if (pieces[unitId].attachedB != 32767) {
                        secondAttached[0] = pieces[pieces[unitId].attachedB].type;
                    } else {
                        secondAttached[0] = PieceType.null_piece_type;
                    }
                    if (pieces[unitId].attachedC != 32767) {
                        thirdAttached[0] = pieces[pieces[unitId].attachedC].type;
                    } else {
                        thirdAttached[0] = PieceType.null_piece_type;
                    }
                    maxTurns2 = unitId;
                    secondaryHitType = PieceType.null_piece_type;
                    secondaryHitId = 32767;
                    primaryHitType = PieceType.null_piece_type;
                    primaryHitId = 32767;
                    moveOutcome = planManeuver(scanRow, scanCol, unitId, targetStatus, unitEnd);
                    if (moveOutcome != 0 && (moveSetting.byteValue() == 1 || moveSetting.byteValue() == 0 && targetStatus[0].byteValue() == 0)) {
                        pieces[unitId].terrainMap[scanRow[0].byteValue()][scanCol[0].byteValue()] = Terrain.air;
                        PieceNames.prepare(unitId);
                        byte oldRow = pieces[unitId].row;
                        byte oldCol = pieces[unitId].col;
                        movePiece(unitId, scanRow[0].byteValue(), scanCol[0].byteValue(), 1);
                        lastMoveByte = scanRow[0];
                        selectedUnit = scanCol[0];
                        if (currentTurn == TurnSide.black_s_turn) {
                            short[] moveBuffer = gameModesMain[mainModeCount - 1].moveLog;
                            short moveCount = (short) gameModesMain[mainModeCount - 1].moveLogSize;
                            PieceType movingType = PieceType.jump_pack_;
                            Unit[] units = pieces;
                            MoveParser.recordMove(moveBuffer, moveCount, movingType, units[unitId].type, firstAttached, secondAttached, thirdAttached, oldRow, oldCol,
                                    units[unitId].row.byteValue(), pieces[unitId].col.byteValue(), scanRow[0].byteValue() - oldRow,
                                    scanCol[0].byteValue() - oldCol, getStealthState(unitId), pieces[unitId].flags.byteValue(), ActionKind.no_,
                                    (short) 32767, depthBuffer, unitId, gameModesMain[mainModeCount - 1]);
                        } else {
                            short[] moveBuffer = gameModesBackup[backupModeCount - 1].moveLog;
                            short moveCount = (short) gameModesBackup[backupModeCount - 1].moveLogSize;
                            PieceType movingType = PieceType.jump_pack_;
                            Unit[] units = pieces;
                            MoveParser.recordMove(moveBuffer, moveCount, movingType, units[unitId].type, firstAttached, secondAttached, thirdAttached, oldRow, oldCol,
                                    units[unitId].row.byteValue(), pieces[unitId].col.byteValue(), scanRow[0].byteValue() - oldRow,
                                    scanCol[0].byteValue() - oldCol, getStealthState(unitId), pieces[unitId].flags.byteValue(), ActionKind.no_,
                                    (short) 32767, depthBuffer, unitId, gameModesBackup[backupModeCount - 1]);
                        }
                        pieces[unitId].moved = RealType;
                        defaultByte40 = (byte) (defaultByte40.byteValue() + 1);
                        pieces[unitId].finished = RealType;
                    } else if (pieces[unitId].row == pieces[unitId].originRow && pieces[unitId].col == pieces[unitId].originCol) {
                        pieces[unitId].terrainMap[pieces[unitId].row.byteValue()][pieces[unitId].col.byteValue()] = Terrain.ground;
                        PieceNames.prepare(unitId);
                        byte unitRow2 = pieces[unitId].row;
                        byte unitCol2 = pieces[unitId].col;
                        movePiece(unitId, pieces[unitId].row.byteValue(), pieces[unitId].col.byteValue(), 1);
                        lastMoveByte = pieces[unitId].row;
                        selectedUnit = pieces[unitId].col;
                        if (currentTurn == TurnSide.black_s_turn) {
                            short[] moveBuffer = gameModesMain[mainModeCount - 1].moveLog;
                            short moveCount = (short) gameModesMain[mainModeCount - 1].moveLogSize;
                            PieceType movingType = PieceType.jump_pack_;
                            Unit[] units = pieces;
                            MoveParser.recordMove(moveBuffer, moveCount, movingType, units[unitId].type, firstAttached, secondAttached, thirdAttached, unitRow2, unitCol2,
                                    units[unitId].row.byteValue(), pieces[unitId].col.byteValue(), 0, 0, getStealthState(unitId),
                                    pieces[unitId].flags.byteValue(), ActionKind.no_, (short) 32767, depthBuffer, unitId, gameModesMain[mainModeCount - 1]);
                        } else {
                            short[] moveBuffer = gameModesBackup[backupModeCount - 1].moveLog;
                            short moveCount = (short) gameModesBackup[backupModeCount - 1].moveLogSize;
                            PieceType movingType = PieceType.jump_pack_;
                            Unit[] units = pieces;
                            MoveParser.recordMove(moveBuffer, moveCount, movingType, units[unitId].type, firstAttached, secondAttached, thirdAttached, unitRow2, unitCol2,
                                    units[unitId].row.byteValue(), pieces[unitId].col.byteValue(), 0, 0, getStealthState(unitId),
                                    pieces[unitId].flags.byteValue(), ActionKind.no_, (short) 32767, depthBuffer, unitId, gameModesBackup[backupModeCount - 1]);
                        }
                        pieces[unitId].transport = PieceType.null_piece_type;
                        pieces[unitId].moved = RealType;
                        defaultByte40 = (byte) (defaultByte40.byteValue() + 1);
                        pieces[unitId].finished = RealType;
                        killCount++;
                        if (currentTurn == TurnSide.black_s_turn) {
                            unitSlotsA[slot2] = 0;
                        } else {
                            unitSlotsB[slot2] = 0;
                        }
                    } else {
                        Side opp2 = pieces[unitId].owner;
                        resolveKill(unitId, PieceType.null_piece_type, targetStatus, scanRow, scanCol, PieceType.transport_kill_);
                        killCount++;
                        if (currentTurn == TurnSide.black_s_turn) {
                            unitSlotsA[slot2] = 0;
                        } else {
                            unitSlotsB[slot2] = 0;
                        }
                    }
                }
                // The bike check also follows the earlier blocks. A unit they switched to
                // null_piece_type skips it.
                if (pieces[unitId].transport == PieceType.bike_) {
                    maxTurns2 = unitId;
                    if (pieces[unitId].attachedA != 32767) {
                        firstAttached[0] = pieces[pieces[unitId].attachedA].type;
                    } else {
                        firstAttached[0] = PieceType.null_piece_type;
                    }
                    if (pieces[unitId].attachedB != 32767) {
                        secondAttached[0] = pieces[pieces[unitId].attachedB].type;
                    } else {
                        secondAttached[0] = PieceType.null_piece_type;
                    }
                    if (pieces[unitId].attachedC != 32767) {
                        thirdAttached[0] = pieces[pieces[unitId].attachedC].type;
                    } else {
                        thirdAttached[0] = PieceType.null_piece_type;
                    }
                    // planManeuver runs only for a bike on ground terrain, and the hit globals are
                    // reset only in that case.
                    if (pieces[unitId].terrain == Terrain.ground) {
                        secondaryHitType = PieceType.null_piece_type;
                        secondaryHitId = 32767;
                        primaryHitType = PieceType.null_piece_type;
                        primaryHitId = 32767;
                        moveOutcome = planManeuver(scanRow, scanCol, unitId, targetStatus, unitEnd);
                    }
                    // A bike needs an outcome of exactly 1, where the scuba_ and jump_pack_ blocks
                    // accept any nonzero outcome.
                    if (moveOutcome == 1 && (moveSetting.byteValue() == 1 || moveSetting.byteValue() == 0 && targetStatus[0].byteValue() == 0)) {
                        pieces[unitId].terrainMap[scanRow[0].byteValue()][scanCol[0].byteValue()] = Terrain.ground;
                        PieceNames.prepare(unitId);
                        byte unitRow = pieces[unitId].row;
                        byte unitCol = pieces[unitId].col;
                        movePiece(unitId, scanRow[0].byteValue(), scanCol[0].byteValue(), 1);
                        lastMoveByte = scanRow[0];
                        selectedUnit = scanCol[0];
                        if (currentTurn == TurnSide.black_s_turn) {
                            short[] moveBuffer = gameModesMain[mainModeCount - 1].moveLog;
                            short moveCount = (short) gameModesMain[mainModeCount - 1].moveLogSize;
                            PieceType movingType = PieceType.bike_;
                            Unit[] units = pieces;
                            MoveParser.recordMove(moveBuffer, moveCount, movingType, units[unitId].type, firstAttached, secondAttached, thirdAttached, unitRow, unitCol, units[unitId].row.byteValue(),
                                    pieces[unitId].col.byteValue(), scanRow[0].byteValue() - unitRow,
                                    scanCol[0].byteValue() - unitCol, getStealthState(unitId), pieces[unitId].flags.byteValue(), ActionKind.no_,
                                    (short) 32767, depthBuffer, unitId, gameModesMain[mainModeCount - 1]);
                        } else {
                            short[] moveBuffer = gameModesBackup[backupModeCount - 1].moveLog;
                            short moveCount = (short) gameModesBackup[backupModeCount - 1].moveLogSize;
                            PieceType movingType = PieceType.bike_;
                            Unit[] units = pieces;
                            MoveParser.recordMove(moveBuffer, moveCount, movingType, units[unitId].type, firstAttached, secondAttached, thirdAttached, unitRow, unitCol, units[unitId].row.byteValue(),
                                    pieces[unitId].col.byteValue(), scanRow[0].byteValue() - unitRow,
                                    scanCol[0].byteValue() - unitCol, getStealthState(unitId), pieces[unitId].flags.byteValue(), ActionKind.no_,
                                    (short) 32767, depthBuffer, unitId, gameModesBackup[backupModeCount - 1]);
                        }
                        pieces[unitId].moved = RealType;
                        defaultByte40 = (byte) (defaultByte40.byteValue() + 1);
                        pieces[unitId].finished = RealType;
                        // If the bike's planned square is its own origin, it also drops the bike
                        // and leaves the list. defaultByte40 is then raised a second time for this
                        // unit.
                        if (pieces[unitId].row.equals(pieces[unitId].originRow)) {
                            if (pieces[unitId].col.equals(pieces[unitId].originCol)) {
                                pieces[unitId].transport = PieceType.null_piece_type;
                                pieces[unitId].moved = RealType;
                                defaultByte40 = (byte) (defaultByte40.byteValue() + 1);
                                pieces[unitId].finished = RealType;
                                killCount++;
                                if (currentTurn == TurnSide.black_s_turn) {
                                    unitSlotsA[slot2] = 0;
                                } else {
                                    unitSlotsB[slot2] = 0;
                                }
                            }
                        }
                    } else {
                        // A bike that was not accepted is handed to applyMove as a tx_ action, but
                        // only if it has left its origin. The primary hit is reported if one was
                        // set, otherwise the secondary hit.
                        if (pieces[unitId].row != pieces[unitId].originRow || pieces[unitId].col != pieces[unitId].originCol) {
                            Side moveSide = currentTurn == TurnSide.black_s_turn ? Side.black : Side.white;
                            ActionKind action;
                            PieceType movingType;
                            PieceType capturedType;
                            short hitId;
                            if (primaryHitType != PieceType.null_piece_type) {
                                short[] pieceIdsL = pieceIdList;
                                short countLAlt = pieceIdCount;
                                action = ActionKind.tx_;
                                movingType = pieces[unitId].type;
                                capturedType = primaryHitType;
                                hitId = primaryHitId;
                            } else {
                                short[] pieceIdsL2 = pieceIdList;
                                short countLAlt2 = pieceIdCount;
                                action = ActionKind.tx_;
                                movingType = pieces[unitId].type;
                                capturedType = secondaryHitType;
                                hitId = secondaryHitId;
                            }
                            applyMove(unitId, moveSide, action, movingType, capturedType, hitId);
                        }
                        // Whether or not applyMove ran, the bike is dropped and its slot is
                        // cleared.
                        pieces[unitId].transport = PieceType.null_piece_type;
                        killCount++;
                        if (currentTurn == TurnSide.black_s_turn) {
                            unitSlotsA[slot2] = 0;
                        } else {
                            unitSlotsB[slot2] = 0;
                        }
                    }
                }
            }
            // unitEnd advances once per scanned slot, including empty or skipped ones, so
            // planManeuver gets 2 plus the slot index (slot 0 gives 2, slot 3 gives 5).
            unitEnd = (byte) (unitEnd.byteValue() + 1);
            slot2++;
        }
        // Handled slots were zeroed above; close the gaps and shrink the count.
        if (killCount != 0) {
            if (currentTurn == TurnSide.black_s_turn) {
                for (int slot3 = 0; slot3 < count; slot3++) {
                    if (unitSlotsA[slot3] == 0) {
                        for (int slot4 = slot3 + 1; slot4 < count; slot4++) {
                            unitSlotsA[slot4 - 1] = unitSlotsA[slot4];
                        }
                    }
                }
            } else {
                for (int slot5 = 0; slot5 < count; slot5++) {
                    if (unitSlotsB[slot5] == 0) {
                        for (int slot6 = slot5 + 1; slot6 < count; slot6++) {
                            unitSlotsB[slot6 - 1] = unitSlotsB[slot6];
                        }
                    }
                }
            }
            if (currentTurn == TurnSide.black_s_turn) {
                // killCount equals the number of slots zeroed during the scan, so the list shrinks
                // by that amount. For example, 5 units with 2 removed leave a count of 3.
                cursorRow2 -= killCount;
            } else {
                cursorCol -= killCount;
            }
        }
    }

}
