package app.board;

import app.game.GameState;
import com.EvteRia.R;
import com.EvteRia.EvteRiaActivity;

/**
 * Builds move choices for one square from the shared GameState tables. It holds no state of its
 * own.
 */
public class MoveExecutor
{
	// Fills the air, ground and subterranean label/value lists with the movable pieces standing on the square pos.
	public static Boolean buildUnitLabels(final Byte[] pos, final String[] aL, final String[] gL, final String[] undergroundL, final Byte[] aC, final Byte[] gC, final Byte[] undergroundC, final String[] aV, final String[] gV, final String[] undergroundV)
	{
		// The result is true once any piece on the square with status 0 passes isMovable, whether
		// or not that piece added an entry. A dozer off the ground adds nothing and still counts.
		// The result stays false when nothing qualifies, or when the only movable pieces are
		// choppers in subterranean terrain, since those reach the continue below and skip the
		// final assignment.
		Boolean ret = false;
		
		// Each count is a one-element Byte array, so the caller can read how many entries were
		// written. The counts restart at 0 on every call, but the label and value arrays are not
		// cleared, so slots past the count keep what an earlier call left. The caller must size
		// every array for all entries one square can produce. Because a count is a Byte, it wraps
		// to negative past 127.
		aC[0]=0;
		gC[0]=0;
		undergroundC[0]=0;
		
		// Walks the first countLAlt entries of pieceIdsL. Each entry is an index into pieces,
		// while isMovable receives i itself, the position in pieceIdsL.
		for(int i=0; i<GameState.countLAlt; i++)
		{
			// Both sides are boxed Bytes, so equals compares values. pos[0] is matched against
			// posX and pos[1] against posY.
			if ( (GameState.pieces[GameState.pieceIdsL[i]].posX.equals(pos[0])) && (GameState.pieces[GameState.pieceIdsL[i]].posY.equals(pos[1])) )
			{	
				// Only pieces with status 0 are offered. Any other status skips the piece and
				// leaves ret untouched.
				if (GameState.pieces[GameState.pieceIdsL[i]].status == 0)
				{
					if (isMovable(i))
					{
						// This branch applies only to a dozer on the ground. A dozer on any other
						// terrain drops into the switch, which has no dozer case, so it lists
						// nothing but still sets ret.
						if ( (GameState.pieces[GameState.pieceIdsL[i]].type==GameState.PieceType.dozer_) && (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground) )
						{	
							// Short.MAX_VALUE in a cargo field marks an empty slot. Any other
							// value is used directly as an index into pieces.
							if (GameState.pieces[GameState.pieceIdsL[i]].groundCargo == Short.MAX_VALUE)
							{
								// Label and value lists run in parallel. The label is stored at
								// the current count, and the post-increment on the value line is
								// what advances it. The label must therefore be written first, or
								// each pair ends up one slot apart.
								gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rDozer);
								gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId); 
							}
							else
							{
								gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rMove_Just_The_Dozer);
								gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId); 
								
								gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rDoze_Using_Dozer);
								// A combined value joins the carrier's pieceId and the cargo's
								// pieceId with a slash. For example, a dozer with pieceId 12 whose
								// cargo has pieceId 5 yields "12/5". The cargo's own pieceId is
								// written, not its index in pieces.
								gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId)+"/"+String.valueOf(GameState.pieces[GameState.pieces[GameState.pieceIdsL[i]].groundCargo].pieceId); 
							}
						}
						else
						if (GameState.pieces[GameState.pieceIdsL[i]].type==GameState.PieceType.chopper_)
						{
							if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
							{	//Add Just the Chopper, Chopper and Passenger
								if (GameState.pieces[GameState.pieceIdsL[i]].groundCargo == Short.MAX_VALUE)
								{
									gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rChopper);
									gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
								}
								else
								{
									// With a passenger aboard on the ground, the chopper alone is
									// always offered, and it comes ahead of the combined choice.
									gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rMove_Just_The_Chopper);
									gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									
									// getStealthState is asked about the passenger's type. A
									// passenger for which it returns false always gets the
									// combined entry.
									if (!GameState.getStealthState(GameState.pieces[GameState.pieces[GameState.pieceIdsL[i]].groundCargo].type))
									{
										gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rChopper_And_Passenger);
										gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId)+"/"+String.valueOf(GameState.pieces[GameState.pieces[GameState.pieceIdsL[i]].groundCargo].pieceId);
									}
									else
									{
										// For a stealth passenger the combined entry depends on
										// chopperStealthFlag. At 1 only the chopper-alone entry
										// remains; any other value lists the pair as usual.
										if (GameState.chopperStealthFlag==1)
										{
											// a stealth passenger is not listed while this flag is set
										}
										else
										{
											gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rChopper_And_Passenger);
											gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId)+"/"+String.valueOf(GameState.pieces[GameState.pieces[GameState.pieceIdsL[i]].groundCargo].pieceId);
										}
									}
								}
								
								// This is the only place a grounded chopper sets ret, because the
								// continue below skips the assignment after the chain.
								ret = true;
							}
							
							// This is a separate if, not an else-if, so a grounded chopper also
							// reaches the else below and continues.
							if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.air)
							{	//Add Just the Chopper, Chopper and Passenger
								if (GameState.pieces[GameState.pieceIdsL[i]].airCargo == Short.MAX_VALUE)
								{
									aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rChopper);
									aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
								}
								else
								{
									// In the air the passenger's secondaryType decides the
									// choices. With null_piece_type the chopper can only move with
									// its passenger, so no chopper-alone entry is made. With any
									// other secondaryType both entries appear, chopper alone
									// first.
									if (GameState.pieces[GameState.pieces[GameState.pieceIdsL[i]].airCargo].secondaryType==GameState.PieceType.null_piece_type)
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rChopper_And_Passenger);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId)+"/"+String.valueOf(GameState.pieces[GameState.pieces[GameState.pieceIdsL[i]].airCargo].pieceId);
									}
									else
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rChopper);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rChopper_And_Passenger);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId)+"/"+String.valueOf(GameState.pieces[GameState.pieces[GameState.pieceIdsL[i]].airCargo].pieceId);	
									}
								}
							}
							else
								continue; // a grounded chopper has already set ret; other terrains do not count
						}
						else
						if (GameState.pieces[GameState.pieceIdsL[i]].type==GameState.PieceType.sub_)
						{
							// A sub on the ground is listed in the underground lists, not the
							// ground lists, so its entries count toward undergroundC and never
							// toward gC.
							if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
							{	//Add Just the Sub, Sub and Passenger
								if (GameState.pieces[GameState.pieceIdsL[i]].groundCargo == Short.MAX_VALUE)
								{
									undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rSub);
									undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
								}
								else
								{
									undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rMove_Just_The_Sub);
									undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									
									if (!GameState.getStealthState(GameState.pieces[GameState.pieces[GameState.pieceIdsL[i]].groundCargo].type))
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rSub_And_Passenger);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId)+"/"+String.valueOf(GameState.pieces[GameState.pieces[GameState.pieceIdsL[i]].groundCargo].pieceId);
									}
									else
									{
										// As with the chopper, a stealth passenger gets no
										// combined entry while subStealthFlag is 1.
										if (GameState.subStealthFlag==1)
										{
											// a stealth passenger is not listed while this flag is set
										}
										else
										{
											undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rSub_And_Passenger);
											undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId)+"/"+String.valueOf(GameState.pieces[GameState.pieces[GameState.pieceIdsL[i]].groundCargo].pieceId);
										}
									}
								}
								
								// A sub also reaches the assignment after the chain, so the result
								// does not hinge on this line alone.
								ret = true;
							}
							
							// Like the airborne chopper, a subterranean sub offers only the
							// combined move when its passenger's secondaryType is null_piece_type.
							// A sub in the air matches neither terrain and lists nothing. It still
							// sets ret after the chain, because no continue applies to subs.
							if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.subterranean)
							{	//Add Just the Sub, Sub and Passenger
								if (GameState.pieces[GameState.pieceIdsL[i]].subterraneanCargo == Short.MAX_VALUE)
								{
									undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rSub);
									undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
								}
								else
								{
									if (GameState.pieces[GameState.pieces[GameState.pieceIdsL[i]].subterraneanCargo].secondaryType==GameState.PieceType.null_piece_type)
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rSub_And_Passenger);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId)+"/"+String.valueOf(GameState.pieces[GameState.pieces[GameState.pieceIdsL[i]].subterraneanCargo].pieceId);
									}
									else
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rSub);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rSub_And_Passenger);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId)+"/"+String.valueOf(GameState.pieces[GameState.pieces[GameState.pieceIdsL[i]].subterraneanCargo].pieceId);	
									}
								}
								
								ret = true;
							}
						}
						else
							switch (GameState.pieces[GameState.pieceIdsL[i]].type)
							{
								
								// Every remaining type gets one entry, with its own label, in the
								// list for its terrain. terrain holds a single value, so at most
								// one of the three ifs fires. A terrain other than ground, air or
								// subterranean adds nothing.
								case convert_:
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
									{
										gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rConversion_Symbol_Pawn);
										gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.air)
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rConversion_Symbol_Pawn);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.subterranean)
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rConversion_Symbol_Pawn);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									
									break;
									
								case rocket_:
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
									{
										gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rRocket_Launcher_Pawn);
										gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.air)
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rRocket_Launcher_Pawn);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.subterranean)
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rRocket_Launcher_Pawn);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									
									break;
									
								case assassin_:
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
									{
										gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rAssassin);
										gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.air)
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rAssassin);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.subterranean)
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rAssassin);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									
									break;
									
								case tank_:
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
									{
										gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rTank);
										gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.air)
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rTank);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.subterranean)
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rTank);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									
									break;
									
								case destroyer_:
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
									{
										gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rDestroyer);
										gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.air)
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rDestroyer);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.subterranean)
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rDestroyer);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									
									break;
									
								case avatar_:
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
									{
										gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rAvatar);
										gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.air)
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rAvatar);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.subterranean)
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rAvatar);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									
									break;
									
								case king_:
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
									{
										gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rKing);
										gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.air)
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rKing);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.subterranean)
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rKing);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									
									break;
									
								case jet_:
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
									{
										gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rJet);
										gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.air)
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rJet);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.subterranean)
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rJet);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									
									break;
									
								case acol_:
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
									{
										gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rAcolyte);
										gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.air)
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rAcolyte);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.subterranean)
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rAcolyte);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									
									break;
									
								case cleric_:
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
									{
										gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rCleric);
										gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.air)
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rCleric);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.subterranean)
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rCleric);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									
									break;
									
								case AAA_:
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
									{
										gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rAAA);
										gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.air)
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rAAA);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.subterranean)
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rAAA);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									
									break;
									
								case SAMandTorpedoLauncher_:
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
									{
										gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rSAMandTorpedoLauncherPawn);
										gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.air)
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rSAMandTorpedoLauncherPawn);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.subterranean)
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rSAMandTorpedoLauncherPawn);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									
									break;
									
								case president_:
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
									{
										gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rPresident);
										gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.air)
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rPresident);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.subterranean)
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rPresident);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									
									break;
									
								case PM_:
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
									{
										gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rPrime_Minister);
										gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.air)
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rPrime_Minister);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.subterranean)
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rPrime_Minister);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									
									break;
									
								case queen_:
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
									{
										gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rQueen);
										gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}	
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.air)
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rQueen);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}	
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.subterranean)
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rQueen);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}	
									
									break;
									
								case stealth_:	
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
									{
										gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rStealth_Pawn);
										gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.air)
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rStealth_Pawn);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.subterranean)
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rStealth_Pawn);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}	
									
									break;
									
								case juggernaut_:
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
									{
										gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rXXX_Pawn);
										gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.air)
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rXXX_Pawn);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.subterranean)
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rXXX_Pawn);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}	
									
									break;
									
								case stunner_:
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
									{
										gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rStunner_Pawn);
										gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.air)
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rStunner_Pawn);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.subterranean)
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rStunner_Pawn);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}	
									
									break;
									
								case flame_:
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
									{
										gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rFlamer_Pawn);
										gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.air)
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rFlamer_Pawn);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.subterranean)
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rFlamer_Pawn);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}	
									
									break;	
									
								case dictator_:
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.ground)
									{
										gL[gC[0]]=EvteRiaActivity.U.getString(R.string.rDictator);
										gV[gC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.air)
									{
										aL[aC[0]]=EvteRiaActivity.U.getString(R.string.rDictator);
										aV[aC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}
									if (GameState.pieces[GameState.pieceIdsL[i]].terrain==GameState.Terrain.subterranean)
									{
										undergroundL[undergroundC[0]]=EvteRiaActivity.U.getString(R.string.rDictator);
										undergroundV[undergroundC[0]++]=String.valueOf(GameState.pieces[GameState.pieceIdsL[i]].pieceId);
									}	
									
									break;
									
								// Types with no case here, including a dozer off the ground, add
								// no entry but still reach ret = true.
								default:
									break;
								} 
								
								// Every movable piece reaches this except a chopper that is not in
								// the air, which takes the continue above. A grounded chopper has
								// already set ret before that point.
								ret = true;
							
						}
				}
			}
		}
		
		return ret;
	}
	

}
