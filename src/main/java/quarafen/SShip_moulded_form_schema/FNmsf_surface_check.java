package quarafen.SShip_moulded_form_schema;

import quarafen.lang.ExpressTypes;
import quarafen.lang.SdaiContext;
import quarafen.lang.SdaiException;
import quarafen.lang.Value;

/**
 * Surface validity for non-manifold surface models. Branches are tried in order and the first
 * match decides: an elementary surface is valid, a swept surface needs a valid swept curve, an
 * offset surface or surface replica a valid base surface, a b-spline surface must not
 * self-intersect; anything else is FALSE. As in FNmsf_curve_check, a self_intersect read on a
 * surface without it is unset, so its comparison with UNKNOWN is UNKNOWN and that branch is not
 * taken.
 */
public class FNmsf_surface_check {
	Value surf;

	public FNmsf_surface_check() {
	}

	public Value run(SdaiContext context, Value a0) throws SdaiException {
		surf = Value.alloc(CSurface.definition).set(a0);
		if (Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(context, name(context, "*.ELEMENTARY_SURFACE"), surf.typeOfV(context)).getLogical() == 2)
			return result(context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context, 2));
		if (Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(context, name(context, "*.SWEPT_SURFACE"), surf.typeOfV(context)).getLogical() == 2)
			// RETURN(nmsf_curve_check(surf\swept_surface.swept_curve))
			return result(context, new FNmsf_curve_check().run(context,
				surf.groupReference(context, CSwept_surface.class).getAttribute(CSwept_surface.attributeSwept_curve(null), context)));
		// IF ('OFFSET_SURFACE' IN TYPEOF(surf)) AND (surf\offset_surface.self_intersect = FALSE)
		//    OR (surf\offset_surface.self_intersect = UNKNOWN)
		if (selfIntersectAllowed(context, "*.OFFSET_SURFACE", COffset_surface.class, COffset_surface.attributeSelf_intersect(null).name))
			return result(context, new FNmsf_surface_check().run(context,
				surf.groupReference(context, COffset_surface.class).getAttribute(COffset_surface.attributeBasis_surface(null), context)));
		if (Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(context, name(context, "*.SURFACE_REPLICA"), surf.typeOfV(context)).getLogical() == 2)
			// RETURN(nmsf_surface_check(surf\surface_replica.parent_surface))
			return result(context, new FNmsf_surface_check().run(context,
				surf.groupReference(context, CSurface_replica.class).getAttribute(CSurface_replica.attributeParent_surface(null), context)));
		// IF ('B_SPLINE_SURFACE' IN TYPEOF(surf)) AND (surf\b_spline_surface.self_intersect = FALSE)
		//    OR (surf\b_spline_surface.self_intersect = UNKNOWN)
		if (selfIntersectAllowed(context, "*.B_SPLINE_SURFACE", CB_spline_surface.class, CB_spline_surface.attributeSelf_intersect(null).name))
			return result(context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context, 2));
		return result(context, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context, 1));
	}

	private boolean selfIntersectAllowed(SdaiContext context, String typeName, Class entity, String attribute) throws SdaiException {
		Value selfIntersect = surf.groupReference(context, entity).getAttribute(attribute, context);
		return Value.alloc(ExpressTypes.LOGICAL_TYPE).OR(context,
			Value.alloc(ExpressTypes.LOGICAL_TYPE).AND(context,
				Value.alloc(ExpressTypes.LOGICAL_TYPE).IN(context, name(context, typeName), surf.typeOfV(context)),
				Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(context, selfIntersect, Value.alloc(ExpressTypes.BOOLEAN_TYPE).setLB(context, 1))),
			Value.alloc(ExpressTypes.LOGICAL_TYPE).equal(context, selfIntersect, Value.alloc(ExpressTypes.LOGICAL_TYPE).setLB(context, 3)))
			.getLogical() == 2;
	}

	private static Value name(SdaiContext context, String typeName) throws SdaiException {
		return Value.alloc(ExpressTypes.STRING_TYPE).set(context, typeName, "SHIP_MOULDED_FORM_SCHEMA");
	}

	private static Value result(SdaiContext context, Value verdict) throws SdaiException {
		return Value.alloc(ExpressTypes.BOOLEAN_TYPE).set(context, verdict).check(context, ExpressTypes.BOOLEAN_TYPE);
	}
}
